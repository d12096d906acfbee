package com.lorretec.eweixin.portal.chat;

import IceInternal.BasicStream;

import java.io.Serializable;

/**
 * Codes are explicit and 998/999 break the sequence, so ordinal() must not stand in for value().
 */
public enum  EMessageSessionType implements Serializable
{
        /// <summary>
        /// 点对点消息回话,一对一
        /// </summary>
        P2P (0),

        /// <summary>
        /// 群组会话
        /// </summary>
        Group (1),

        /// <summary>
        /// 讨论组
        /// </summary>
        Discuss (2),

        /// <summary>
        /// 服务订阅号消息，即公众号
        /// </summary>
        Service (3),

        /// <summary>
        /// 广播消息
        /// </summary>
        Broadcast (4),
        /// <summary>
        /// 应用消息
        /// </summary>
        App (5),
        /// <summary>
        /// 短信
        /// </summary>
        SMS (6),
        /// <summary>
        /// 信息理事服务，包括：应用小秘书、群助手、系统通知等
        /// </summary>
        SigService (7),
        /// <summary>
        /// 特色插件
        /// </summary>
        FeaturePlugin (998),


        /// <summary>
        /// 暂时不支持的标记,收发消息时会过滤掉该标记
        /// </summary>
        UnSupported(999);

        private final int __value;
        public int value()
        {
            return __value;
        }
        /**
         * Codes outside 0..7 and 998 decode as UnSupported, so unknown session types are folded
         * into that marker instead of failing.
         */
        public static EMessageSessionType valueOf(int _v)
        {
            switch(_v)
            {
                case 0: return P2P;
                case 1: return Group;
                case 2: return Discuss;
                case 3: return Service;
                case 4:return Broadcast;
                case 5:return App;
                case 6:return SMS;
                case 7:return SigService;
                case 998:return FeaturePlugin;
                default: return UnSupported;
            }
        }

    /**
     * Stores the explicit code returned by value() and written by __write.
     */
    EMessageSessionType(int _v)
        {
            __value = _v;
        }

        /**
         * Writes the numeric code with 999 as the maximum enum value passed to the stream, since
         * FeaturePlugin and UnSupported carry 998 and 999.
         */
        public void __write(BasicStream __os)
        {
            __os.writeEnum(value(), 999);
        }

}
