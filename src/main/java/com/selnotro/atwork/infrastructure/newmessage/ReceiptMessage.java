/*
 * A read receipt found among the offline messages a client pulls over HTTP.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import java.io.Serializable;

public class ReceiptMessage implements Serializable {
}
