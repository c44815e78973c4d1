package com.velbevan.workplus.crash.api;

public final class R {


    private R() {
    }
}
