/*
 * Holds a user's account profile, including coin balance, login times and the fields of a linked
 * third-party login, and is Serializable. Equality and hashing are written by hand over the same
 * property list, which leaves out rechargeCount. The helper methods choose what to display: the
 * third-party avatar and nickname take precedence over the account's own, and a nonzero
 * thirdPartType marks the account as bound.
 */
package com.taltenia.data

import android.text.TextUtils
import java.io.Serializable

open class SUserInfo(

    var autoLock: Boolean?,
    var code: String?,
    var coinBalance: Int?,
    var createDateTime:String?,
    var lastLoginTime:String?,
    var headImageUrl:String?,
    var memberId:String?,
    var memberName:String?,
    var thirdNickName:String?,
    var thirdPartId:String?,
    var thirdHeadImgUrl:String?,
    var thirdPartType:Int?,
    var rechargeCount: Int?,
    var firstAppLanguage: String?,
    var chIdTime: String?,
    var mediaChld: String?,
    var channel: String?,


    ):Serializable {

    /**
     * Compares every constructor property except rechargeCount, one at a time; because the check
     * is is-a rather than same-class, a subclass instance can equal a plain SUserInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SUserInfo) return false

        if (autoLock != other.autoLock) return false
        if (code != other.code) return false
        if (coinBalance != other.coinBalance) return false
        if (createDateTime != other.createDateTime) return false
        if (lastLoginTime != other.lastLoginTime) return false
        if (headImageUrl != other.headImageUrl) return false
        if (memberId != other.memberId) return false
        if (memberName != other.memberName) return false
        if (thirdNickName != other.thirdNickName) return false
        if (thirdPartId != other.thirdPartId) return false
        if (thirdHeadImgUrl != other.thirdHeadImgUrl) return false
        if (thirdPartType != other.thirdPartType) return false
        if (firstAppLanguage != other.firstAppLanguage) return false
        if (chIdTime != other.chIdTime) return false
        if (mediaChld != other.mediaChld) return false
        if (channel != other.channel) return false

        return true
    }

    /**
     * Folds in the same properties that equals compares, so equal objects hash alike; a null adds
     * 0, and Int fields add their own value, e.g. coinBalance 5 adds 5 before the next multiply by
     * 31.
     */
    override fun hashCode(): Int {
        var result = autoLock?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (coinBalance ?: 0)
        result = 31 * result + (createDateTime?.hashCode() ?: 0)
        result = 31 * result + (lastLoginTime?.hashCode() ?: 0)
        result = 31 * result + (headImageUrl?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (memberName?.hashCode() ?: 0)
        result = 31 * result + (thirdNickName?.hashCode() ?: 0)
        result = 31 * result + (thirdPartId?.hashCode() ?: 0)
        result = 31 * result + (thirdHeadImgUrl?.hashCode() ?: 0)
        result = 31 * result + (thirdPartType ?: 0)
        result = 31 * result + (firstAppLanguage?.hashCode() ?: 0)
        result = 31 * result + (chIdTime?.hashCode() ?: 0)
        result = 31 * result + (mediaChld?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        return result
    }

    /**
     * Prefers the third-party image whenever it is non-null, even an empty string; only null falls
     * back to headImageUrl.
     */
    fun getAvatar():String?{
        return if(thirdHeadImgUrl!=null){
            thirdHeadImgUrl
        }else{
            headImageUrl
        }
    }

    /**
     * Unlike getAvatar, an empty third-party nickname also falls back to memberName, since
     * TextUtils.isEmpty treats null and "" alike.
     */
    fun getUserName():String?{
        return if(TextUtils.isEmpty(thirdNickName)) memberName else thirdNickName
    }

    /**
     * A missing or zero thirdPartType means not bound; any other value, e.g. 2, means bound.
     */
    fun isBind():Boolean{
        return thirdPartType!=null && thirdPartType!=0
    }


}
