/*
 * Runtime-retained annotation for methods that carries one String value and is tagged with
 * app.meta.AnnotationMarker.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@app.meta.AnnotationMarker
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodStringValue {
    String value();

}
