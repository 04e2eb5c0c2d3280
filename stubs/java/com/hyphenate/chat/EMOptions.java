// Stand-in for Hyphenate IM's EMOptions: the in-memory chat server needs no options.
package com.hyphenate.chat;

public class EMOptions {
}
