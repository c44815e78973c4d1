/*
 * How a red envelope's money is split among the people who grab it: equal shares or random ones.
 */
package com.selnotro.atwork.infrastructure.model.wallet;

public enum RedEnvelopeRule {

    EQUIVALENT,

    RANDOM;

    /**
     * Case-insensitive; null or an unknown value gives null.
     */
    public static RedEnvelopeRule toRule(String value) {
        if (value != null) {
            for (RedEnvelopeRule rule : values()) {
                if (rule.name().equalsIgnoreCase(value)) {
                    return rule;
                }
            }
        }
        return null;
    }
}
