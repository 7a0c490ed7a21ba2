/*
 * Kinds of filtering rule: blocked category, blocked URL, or allowed URL.
 */
package com.fenlazo.cni.contentfiltering.models;

public enum BlockType {

	BLOCKLIST_CATEGORY,

	BLOCKLIST_URL,

	WHITELIST_URL,
}
