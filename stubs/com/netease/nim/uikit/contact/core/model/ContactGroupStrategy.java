// Stand-in for the NetEase IM UIKit ContactGroupStrategy: how contact list rows are grouped.
package com.netease.nim.uikit.contact.core.model;

/**
 * The stand-in's contact list isn't grouped, so the strategy carries no rules.
 */
public class ContactGroupStrategy {
}
