/*
 * Lists the playback rate constants in declaration order, with rate1 at ordinal 0 and rate1_8 at
 * ordinal 7.
 */
package com.dallalix.mvcsdk.struct;

public enum EmRecPlayRate   
{
    em_recplay_rate1,
    em_recplay_rate2,
    em_recplay_rate4,
    em_recplay_rate8,
    em_recplay_rate16, 
    em_recplay_rate1_2,  
    em_recplay_rate1_4,  
    em_recplay_rate1_8,  
}
