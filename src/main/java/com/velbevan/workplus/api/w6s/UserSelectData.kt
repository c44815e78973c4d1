/*
 * One user chosen in the user picker that IW6sApi offers to other modules.
 */
package com.velbevan.workplus.api.w6s

class UserSelectData
