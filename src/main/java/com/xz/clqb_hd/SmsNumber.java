package com.xz.clqb_hd;

/** Marks the activity that handles the purchases; it asks for nothing. */
public interface SmsNumber {
}
