/*
 * Empty settings class with no fields or behavior.
 */
package com.selnotro.atwork.infrastructure.model.domain

class AdSettings{

}
