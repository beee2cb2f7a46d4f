package com.tencent.stat;

/**
 * Stand-in for the Tencent MTA analytics SDK (not served by any registry): the failure
 * StatService.startStatService declares.
 */
public class MtaSDkException extends Exception {
}
