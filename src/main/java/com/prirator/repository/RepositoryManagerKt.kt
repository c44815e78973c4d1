/*
 * Declares the string keys used with RepositoryManager; JvmName exposes them to Java as static
 * fields of RepositoryManagerKt.
 */
@file:JvmName("RepositoryManagerKt")

package com.prirator.repository

/**
 * 通用 tag
 */
const val CommonRepositoryTag = "CommonRepositoryTag"

/**
 * 我的文档 tag
 */
const val MyDocsRepositoryTag = "MyDocsRepositoryTag"

/**
 * 共享空间 tag
 */
const val ShareSpaceRepositoryTag = "ShareSpaceRepositoryTag"

/**
 * 最近 tag
 */
const val RecentDocsRepositoryTag = "RecentDocsRepositoryTag"

/**
 * 收藏 tag
 */
const val FavoriteDocsRepositoryTag = "FavoriteDocsRepositoryTag"

/**
 * 关联文档
 */
const val RelativeDocsRepositoryTag = "RelativeDocsRepositoryTag"

/**
 * 传输： 上传中
 */
const val UploadingRepositoryTag = "UploadingRepository"

/**
 * 传输： 下载中
 */
const val DownloadingRepositoryTag = "DownloadingRepositoryTag"

/**
 * 传输： 已完成
 */
const val DoneTransferRepositoryTag = "DoneTransferRepositoryTag"

/**
 * Like most tags here, it is not built by initRepository and must be registered through
 * setRepository first.
 */
const val VolumeCompatRepositoryTag = "VolumeCompatRepositoryTag"
