package zct.hsgd.component.protocol.winretailpack

/**
 * One page of order results; unlike GridOrderDetail, this class does not implement Serializable.
 */
data class GridOrderList(

        //data	资产订单数据	array
        val data: List<GridOrderBean>,

        //pageNum	当前页	number
        val pageNum: Int,

        //pageSize	每页条数	number
        val pageSize: Int,

        //totalPages	总页数	number
        val totalPages: Int,

        //totalRows	总条目数	number
        val totalRows: Int
)
