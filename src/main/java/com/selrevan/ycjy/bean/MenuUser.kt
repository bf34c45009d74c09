/*
 * Three nullable counts, each null unless set, so null stays distinct from zero.
 */
package com.selrevan.ycjy.bean

data class MenuUser(
    var collectionNum: Int?=null,
    var fucosNum: Int?=null,
    var curriculumNum: Int?=null
)
