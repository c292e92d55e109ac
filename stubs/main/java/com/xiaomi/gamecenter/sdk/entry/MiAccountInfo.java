/* Stand-in for the Xiaomi game-centre SDK's signed-in account; empty here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
