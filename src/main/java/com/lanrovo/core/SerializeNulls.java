/*
 * A Moshi JSON qualifier annotation, retained at runtime so it can be read reflectively.
 */
package com.lanrovo.core;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeNulls {
}
