/*
 * Holds display and selection options for a document list, built through a chained Builder. The
 * Builder starts with a move mode of 0 and every flag false; setters override these, and build()
 * copies the current values into a new immutable-by-construction snapshot whose fields remain
 * mutable vars.
 */
package com.prirator.api.request

/**
 * Only Builder.build() can create an instance because the constructor is private.
 */
class DocItemParams private constructor(builder: Builder){
    var moveMode: Int
    var isFavorite: Boolean
    var showDocPath: Boolean
    var singleSelect: Boolean
    class Builder{
        //移动、复制使用的标记位
        var moveMode: Int
        //收藏相关
        var isFavorite: Boolean
        var showDocPath: Boolean
        //单选、多选默认多选
        var singleSelect: Boolean

        /**
         * With no setters called, build() gives moveMode 0 and false for all three flags.
         */
        constructor(){
            moveMode = 0
            isFavorite = false
            showDocPath = false
            singleSelect = false
        }
        fun moveMode(moveMode: Int): Builder {
            this.moveMode = moveMode
            return this
        }
        fun isFavorite(isFavorite: Boolean): Builder {
            this.isFavorite = isFavorite
            return this
        }
        fun showDocPath(showDocPath: Boolean): Builder {
            this.showDocPath = showDocPath
            return this
        }

        fun setSingleSelect(singleSelect: Boolean): Builder {
            this.singleSelect = singleSelect
            return this
        }
        /**
         * Each call copies the builder's current values, so changing the builder afterwards leaves
         * earlier results untouched.
         */
        fun build(): DocItemParams = DocItemParams(this)
    }

    init {
        moveMode = builder.moveMode
        isFavorite = builder.isFavorite
        showDocPath = builder.showDocPath
        singleSelect = builder.singleSelect
    }
}
