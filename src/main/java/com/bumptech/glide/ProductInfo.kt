package com.bumptech.glide

/**
 * What a cloud project is a project of (cloud.CloudProjectItemState's productInfo): one made from a
 * template (cloud.melnonix.Template) or another product of the app (cloud.melnonix.OtherProduct).
 */
abstract class ProductInfo
