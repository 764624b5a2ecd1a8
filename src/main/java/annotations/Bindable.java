/*
 * Runtime-visible markers read by reflection: Bindable tags a type, MethodMarker tags methods, and
 * InlineOption gives a method an inline flag and a name, off and empty by default.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Bindable {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface MethodMarker {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface InlineOption {
        boolean inline() default false;
        String name() default "";
    }
}
