package com.velbevan.w6s.voip.agora;

public final class R {
    private R() {}
}
