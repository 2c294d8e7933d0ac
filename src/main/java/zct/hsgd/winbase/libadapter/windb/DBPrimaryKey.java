/*
 * Runtime-visible field annotation marking a table's primary key, carrying an isAutoAdd flag that
 * is false by default and an optional string value.
 */
package zct.hsgd.winbase.libadapter.windb;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Desc: 数据库主键
 * 包含 是否自增属性
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBPrimaryKey {
    boolean isAutoAdd() default false;
    String value() default "";
}
