/*
 * Collects the relative request paths for the self-sale product calls: category and brand lookups,
 * product listing and search, warehousing, image and product upload, lookup by SKU, deletion, the
 * classification list, and the hot-product and dealer-product sync calls. Each value is only a
 * path, with no host and no leading slash, so whatever sends the request has to join it to a base
 * address. All paths but one sit under the same hxdproduct segment; the classification list uses
 * prodClassification instead.
 */
package zct.hsgd.component.protocol.selfsale.constants;

/**
 * Holds only public static final strings, so callers read them without making an instance.
 */
public class SelfSaleConstants {


    /** 获取自销品类列表. */
    public static final String GETPRODCLASS = "api-hxdproduct/api/hxdproduct/66105/v1/findCategoryInfo";

    /** brandlist. */
    public static final String GETBRANDLIST = "api-hxdproduct/api/hxdproduct/66106/v1/findBrandInfoByCategory";

    /** 获取商品列表. */
    public static final String GETPRODLIST = "api-hxdproduct/api/hxdproduct/66108/v1/findProductByCategoryBrand";

    /** 搜索获取商品列表. */
    public static final String SEARCH_PRODLIST = "api-hxdproduct/api/hxdproduct/66107/v1/findProductByCondition";

    /** 商品入库. */
    public static final String PRODUCTWAREHOUSE = "api-hxdproduct/api/hxdproduct/66109/v1/productWareHouse";

    /**
     * 上传商品图片.
     */
    public static final String SUBMITPRODUCTIMG = "api-hxdproduct/api/hxdproduct/1049/v1/uploadSubmitProductImg";

    /** 上传商品. */
    public static final String SUBMITCOMMODITY = "api-hxdproduct/api/hxdproduct/66113/v2/submitCrmCommodityV2";

    /**
     * 按SKU查询商品
     */
    public static final String FINDBYPRODSKU = "api-hxdproduct/api/hxdproduct/66101/v1/findByProdSku";

    /**
     * 按SKU查询商品（V2）
     */
    public static final String FINDBYPRODSKUV2 = "api-hxdproduct/api/hxdproduct/66112/v2/findByProdSkuV2";

    /**
     * 删除商品
     */
    public static final String DELETEPRODUCT = "api-hxdproduct/api/hxdproduct/66102/v1/deleteCommodityByUpdateDeleteFlag";

    /** 获取品类列表数据. */
    public static final String GETPRODCLASSIFICATIONLIST = "api-hxdproduct/api/prodClassification/660002/v1/getProdClassificationList";

    /** 同步热销商品接口. */
    public static final String GET_HOT_PROD = "api-hxdproduct/api/hxdproduct/66114/v1/findSyncDealerProdData";

    /** 同步经销商商品. */
    public static final String UP_PROD = "api-hxdproduct/api/hxdproduct/66115/v1/vtcSyncDealerProd";

}
