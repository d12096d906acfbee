package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

/**
 * <p>这是一个标志接口，定义了文件传输的类型。客户端可用通过它定义不同的上传下载</p>
 */
public interface ITaskInfo {
}
