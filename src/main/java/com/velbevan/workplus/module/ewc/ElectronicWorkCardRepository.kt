/*
 * Wraps the card barcode network call in a cold flow that fetches only when collected.
 */
package com.velbevan.workplus.module.ewc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ElectronicWorkCardRepository {

    fun fetchCardBarCode(): Flow<ElectronicWorkData> = flow {
        emit(ElectronicNetService.fetchCardBarCode())
    }
}
