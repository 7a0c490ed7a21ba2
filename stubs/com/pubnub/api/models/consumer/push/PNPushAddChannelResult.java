// Stand-in for PubNub's PNPushAddChannelResult, written from the app's calls.
package com.pubnub.api.models.consumer.push;

public class PNPushAddChannelResult {
}
