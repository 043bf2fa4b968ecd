package com.torlevex.api.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torlevex.api.db.constant.DbConstant
import com.torlevex.api.model.config.ConfigModel

/**
 * config table model
 */
@Entity(tableName = DbConstant.T_CONFIG)
class ConfigDbDto(
        configModel: ConfigModel,

        /**
         * api language
         */
        @field:PrimaryKey
        var language: String) {

    /**
     * config data
     */
    var configModel: ConfigModel? = configModel
}
