/*
 * Runtime class annotation whose value is the name IocContainer registers the instance under;
 * initOrder defaults to 1.
 */
package com.ali.meeting.module.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Component {
    String value();

    int initOrder() default 1;
}
