/*
 * Builds the paged repurchase product list request. getPostBody turns the constructor values into
 * a JSON POST body, getPojoType has the reply parsed as ResponseData wrapping
 * WarningProdPolicyModel, and getUrl gives the endpoint path.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.zctpack.model.WarningProdPolicyModel
import zct.hsgd.winbase.Project
import zct.hsgd.winbase.impl.ICheck
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class PurchaseListProtocol(
    val page: Int,
    val type: String,
    val checkedBrands: List<ICheck>,
    val keyName: String,
    val customerId: String,
    val orderNo: String,
    val poiCode: String
) :
    WinAddress6ProtocolBase<WarningProdPolicyModel>() {

    /**
     * Page size is fixed at 10, so page 3 sends pageNum 3 with pageSize 10. keyName goes out as
     * prodName and type as orderType.
     */
    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            addProperty("prodName", keyName)
            addProperty("pageNum", page)
            addProperty("pageSize", 10)
            addProperty("orderType", type)
            addProperty("orderNo", orderNo)
            addProperty("poiCode", poiCode)
            // storeCustomerId is sent only when Project.isWinretailzctNewSR() returns true.
            if(Project.isWinretailzctNewSR()){
                addProperty("storeCustomerId", customerId)
            }
            // The array is always added, even when checkedBrands is empty. It holds each item's
            // getCode() in list order.
            var array = JsonArray()
            checkedBrands?.let {
                for (factory in it) {
                    array.add(factory.getCode())
                }
            }
            add("firstCategoryCodeList", array)
        }
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<WarningProdPolicyModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/pricetypeProd/21400/v1/findRepurchaseProdList"
    }


}
