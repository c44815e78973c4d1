/*
 * Holds the docs center's shared constants: space-type markers, tab ids, file-type names,
 * operation modes, request codes, intent extra keys, broadcast actions and two regex patterns.
 */
package com.prirator

/**
 * 分享给子团体的标记
 * */
const val CheckSpaceTypeRelative = "relative"

/**
 * 分享给自己的标记
 * */
const val CheckSpaceTypeMy = "employee"

/**
 * 分享给共享空间的标记
 * */
const val CheckSpaceTypeCustom = "custom and org"

/**
 * Each tab id's value is its own constant name, which keeps the values distinct.
 */
const val TAB_ID_SHARE_SPACE = "TAB_ID_SHARE_SPACE"
const val TAB_ID_MY = "TAB_ID_MY"
const val TAB_ID_RELATIVE = "TAB_ID_RELATIVE"
const val TAB_ID_SHARE_SPACE_AND_RELATIVE = "TAB_ID_SHARE_SPACE_AND_RELATIVE"

const val SHOW_RECENT_DOC_LIMIT = 5

/**
 * Being const, this true value is fixed at compile time, so checks on it cannot change at run
 * time.
 */
const val IsNewVersion = true

const val TAB_ID_RECENT_AND_FAVORITE = "TAB_ID_RECENT_AND_FAVORITE"
const val TAB_ID_RECENT = "TAB_ID_RECENT"
const val TAB_ID_FAVORITE = "TAB_ID_FAVORITE"
const val TAB_ID_DIR = "TAB_ID_DIR"

const val FILE_TYPE_APPLICATION = "application"
const val FILE_TYPE_AUDIO = "audio"
/**
 * FILE_TYPE_FILE carries the value "text", so comparisons must use the value, not the name.
 */
const val FILE_TYPE_FILE = "text"
const val FILE_TYPE_IMAGE = "image"
const val FILE_TYPE_VIDEO = "video"
const val FILE_TYPE_ARCHIVE = "archive"
const val FILE_TYPE_OTHER = "other"

/**
 * Modes 0 to 4 are plain Ints rather than an enum, so any Int can be passed where a mode is
 * expected.
 */
const val DocOpsNormalMode = 0
const val DocOpsSaveMode = 1
const val DocOpsCopyMode = 2
const val DocOpsMoveMode = 3
const val DocOpsSelectMode = 4

/**
 * Request codes run consecutively from 10051 to 10059, and each value is distinct.
 */
const val REQUEST_CODE_DOC_DIR = 10051
const val REQUEST_CODE_OPS_DOC = 10052
const val REQUEST_CODE_TRASH = 10053
const val REQUEST_CODE_FILE_SELECT = 10054
const val REQUEST_CODE_USER_SELECT = 10055
const val REQUEST_CODE_SELECT_AUTH = 10056
const val REQUEST_CODE_ADD_MEMBER = 10057
const val REQUEST_CODE_SEARCH = 10058
const val REQUEST_CODE_TRANSLATE_DETAIL = 10059

/**
 * 分享文件给联系人，文档
 * */
const val SendDocTypeForwardCopy = "forward_copy"
/**
 * Link-sharing counterpart of the forward-copy type above.
 */
const val SendDocTypeLink = "link"

/**
 * 仅能操作内容
 */
const val INTENT_DOC_PARAMS = "INTENT_DOC_PARAMS"
const val INTENT_VOLUME_PARAMS = "INTENT_VOLUME_PARAMS"
const val INTENT_IS_GLOBAL_SEARCH = "INTENT_IS_GLOBAL_SEARCH"

/**
 * 可以操作内容及界面
 */
const val INTENT_VOLUME_INFO = "INTENT_VOLUME_INFO"
const val INTENT_DOC_HISTORY_ID = "INTENT_DOC_HISTORY_ID"
const val INTENT_DOC_IS_DIR_PATH = "INTENT_DOC_IS_DIR_PATH"
const val INTENT_VOLUME_TAG_PARAMS = "INTENT_VOLUME_TAG_PARAMS"
const val INTENT_DOC_OPS_PARAMS = "INTENT_DOC_OPS_PARAMS"
const val INTENT_MOVE_MODE = "INTENT_MOVE_MODE"
const val INTENT_CHECK_ROLE_PARAMS = "INTENT_CHECK_ROLE_PARAMS"
const val INTENT_VOLUME_ACL = "INTENT_VOLUME_ACL"
const val INTENT_SELECTED_DOC_ROLE = "INTENT_SELECTED_DOC_ROLE"
const val INTENT_DOC_SAVE_MESSAGE = "INTENT_DOC_SAVE_MESSAGE"
const val INTENT_DOC_CAN_ADD_FAVORITE = "INTENT_DOC_CAN_ADD_FAVORITE"
const val INTENT_RESULT_RELOAD_LOCAL_DATA = "INTENT_RESULT_RELOAD_LOCAL_DATA"
const val INTENT_SELECT_MAX = "INTENT_SELECT_MAX"
const val INTENT_SINGLE_SELECT = "INTENT_SINGLE_SELECT"

const val INTENT_DISMISS_ACTIVITY = "INTENT_DISMISS_ACTIVITY"

const val INTENT_ADD_MEMBER_TYPE = "INTENT_ADD_MEMBER_TYPE"

const val INTENT_DOC_SHARE_LINK = "INTENT_DOC_SHARE_LINK"
const val INTENT_DOC_SHARE_NAME = "INTENT_DOC_SHARE_NAME"
const val INTENT_DOC_SHARE_PASSWORD = "INTENT_DOC_SHARE_PASSWORD"

const val INTENT_SHOW_EXPAND = "INTENT_SHOW_EXPAND"

const val INTENT_REFRESH_MORE_RED_DOT_COUNT = "INTENT_REFRESH_MORE_RED_DOT_COUNT"


const val ACTION_REFRESH_MORE_DOT = "ACTION_REFRESH_MORE_DOT"
const val ACTION_REFRESH_TRANSFER_DOT = "ACTION_REFRESH_TRANSFER_DOT"

const val INTENT_DOC_DIR_SHOW_SET_HEADER = "INTENT_DOC_DIR_SHOW_SET_HEADER"

const val ADD_FAVORITE_TYP = "favorite"
const val ADD_RECENT_USAGE_TYPE = "recently_usage"

/**
 * Internal is 0 and external is 1, and any other Int matches neither.
 */
const val InviteInternalMember = 0
const val InviteExternalMember = 1


/**
 * Matches one character: backslash, slash, question mark, asterisk, double quote, pipe, colon,
 * angle bracket or space. Each backslash is doubled, once for Kotlin and once for the regex.
 */
const val sOtherRex = "[\\\\]|[\\/]|[\\?]|[\\*]|[\\\"]|[\\|]|[\\:]|[\\<]|[\\>]|[\\?]|[ ]"
const val sEmojiRex = "\"[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]\""
