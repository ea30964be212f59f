/*
 * Holds four int codes, numbered 1 to 4, for the engine's start-up stages.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

public class UE3JavaEngineStatus {
    public static final int UE3ENGINE_VER_VERIFY= 1;   //代码版本验证
    public static final int UE3ENGINE_ENG_DOWN  = 2;   //引擎下载
    public static final int UE3ENGINE_ADA_DOWN  = 3;   //适配包下载
    public static final int UE3ENGINE_ENG_INIT  = 4;   //引擎初始化
}
