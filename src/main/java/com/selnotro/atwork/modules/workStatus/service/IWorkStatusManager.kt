/*
 * Declares an empty interface for work status managers, with no members.
 */
package com.selnotro.atwork.modules.workStatus.service

interface IWorkStatusManager
