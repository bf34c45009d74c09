/*
 * Holds one teacher record; every field is nullable and defaults to null, so any subset of
 * properties can be filled in.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

/**
 * Implements Serializable, so any field type added here must also be serializable.
 */
data class ClassTeacher(
    /**
     * 创建时间
     */
    var createTime: String? = null,

    /**
     * 主键
     */
    var id: String? = null,

    /**
     * 封面图片
     */
    var imageInput: String? = null,

    /**
     * 名称
     */
    var name: String? = null,

    /**
     * 排序
     */
    var sort: Int? = null,

    /**
     * 状态
     */
    var status: Int? = null,

    /**
     * 简介
     */
    var synopsis: String? = null,

    /**
     * 更新时间
     */
    var updateTime: String? = null
) : Serializable
