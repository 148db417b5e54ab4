/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.drarovik.main.chaosw.topic;

class TopicPlaceholder {
}
