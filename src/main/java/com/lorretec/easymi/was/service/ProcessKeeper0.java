package com.lorretec.easymi.was.service;

/**
 * 进程保活Service
 */
public class ProcessKeeper0 extends AppProcessKeepAliveService{

}
