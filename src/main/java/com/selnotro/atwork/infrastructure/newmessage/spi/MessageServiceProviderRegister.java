/*
 * Holds the message-service provider the app registers at start-up. Until one is registered the
 * default provider answers.
 */
package com.selnotro.atwork.infrastructure.newmessage.spi;

public class MessageServiceProviderRegister {

    private static volatile IMessageServiceProvider sProvider = new DefaultMessageServiceProvider();

    public static void register(IMessageServiceProvider provider) {
        if (provider != null) {
            sProvider = provider;
        }
    }

    public static IMessageServiceProvider get() {
        return sProvider;
    }
}
