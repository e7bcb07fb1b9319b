/*
 * Annotation kept at run time with two independent switches, serialize and deserialize, both true
 * unless set otherwise.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationControl {
   boolean deserialize() default true;

   boolean serialize() default true;
}
