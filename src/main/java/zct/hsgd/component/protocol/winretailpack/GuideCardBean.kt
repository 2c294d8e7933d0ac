package zct.hsgd.component.protocol.winretailpack

/**
 * @description: 作业指导卡片
 *@step ：步骤
 *@stepStatus ：步骤完成状态
 *@rightArrow ：步骤右边连接线
 *@bottomArrow ：步骤底部导航线
 **/
data class GuideCardBean(val step:String,
                         var step_name:String,
                         var stepStatus:Boolean,
                         var rightArrow:Int,
                         var bottomArrow:Int)
