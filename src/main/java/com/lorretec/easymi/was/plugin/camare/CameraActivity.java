package com.lorretec.easymi.was.plugin.camare;

/**
 * 视频录制界面(通用设备)
 * 参数与返回同CameraActivityForOptPreView：path 保存路径、quality 质量、duration 最长时长(秒)、format 格式；
 * 返回RESULT_OK时data中endingType为结束方式。CamarePlugin对列在preview_opt_supports_device中的机型
 * 使用CameraActivityForOptPreView，其它机型使用本界面，录制流程相同。
 */
public class CameraActivity extends CameraActivityForOptPreView {
}
