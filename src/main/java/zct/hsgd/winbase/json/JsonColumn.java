/*
 * Runtime field annotation carrying a JSON key name, empty by default, and an opt flag defaulting
 * to false.
 */
package zct.hsgd.winbase.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonColumn {
    public abstract String value() default "";

    public abstract boolean opt() default false;
}
