package com.lanrovo.core;

import json.QualifierAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this qualifier visible to reflection while the app runs.
 */
@QualifierAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeNulls {
}
