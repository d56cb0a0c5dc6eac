/*
 * Describes one paged content module: a generic list of records plus paging and column metadata.
 * Equality and hashing are hand-written, so two modules are equal when every field except
 * displaySubscript matches. Records compare by list equality, so the element types need a
 * meaningful equals.
 */
package com.taltenia.data

import java.io.Serializable

data class SModuleItem<T>(
    val id: String? = "",
    var records: List<T>? = emptyList(),
    var pageNum: Int? = 0,
    val moduleType: String? = "",       //模块类型
    val columnName: String? = "",       //栏目名称
    val columnId: Long? = -1,           //所属栏目ID
    val columnType: Int? = 0,           //所属栏目类型
    val scene: String? = "",            //所属位置
    val title: String? = "",            //模块名字（栏目中的实际模块名）
    val displaySubscript: Int? = 0,      //0：不显示，1：显示
) : Serializable {

    // displaySubscript takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class, which fails this check and returns false.
        if (javaClass != other?.javaClass) return false
        other as SModuleItem<*>
        if (id != other.id) return false
        if (records != other.records) return false
        if (pageNum != other.pageNum) return false
        if (moduleType != other.moduleType) return false
        if (columnName != other.columnName) return false
        if (columnId != other.columnId) return false
        if (columnType != other.columnType) return false
        if (scene != other.scene) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal modules always get equal hashes.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (records?.hashCode() ?: 0)
        // Int fields add their value directly; null counts as 0, so a null pageNum and a 0 pageNum
        // hash alike.
        result = 31 * result + (pageNum ?: 0)
        result = 31 * result + (moduleType?.hashCode() ?: 0)
        result = 31 * result + (columnName?.hashCode() ?: 0)
        result = 31 * result + (columnId?.hashCode() ?: 0)
        result = 31 * result + (columnType ?: 0)
        result = 31 * result + (scene?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

}
