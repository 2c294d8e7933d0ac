package zct.hsgd.component.common.saveinstance.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/***
 * <p> 标记需要保存实例状态的基本数据类型或包装类型字段 </p>
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ISaveBasicType {
}
