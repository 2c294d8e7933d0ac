package zct.hsgd.component.common.saveinstance.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/***
 * <p>对于 {@link android.view.View View } 类型的字段,标记需要保存其{@link android.view.View#isClickable() View.isClickable()}状态。</p>
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ISaveViewClickable {
}
