package com.dorralia.message;

/**
 * Message formatter held by BCFlight; no code calls a member of it yet.
 */
public class MessageFormat {
}
