package com.cs.fangchuanchuan.bean;

/** Upload reply; only declared as a field type (uploads are read as CommentResult). */
public class UploadResponse {
}
