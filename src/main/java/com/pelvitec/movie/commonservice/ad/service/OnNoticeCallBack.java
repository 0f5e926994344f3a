package com.pelvitec.movie.commonservice.ad.service;

/**
 * Handed to NoticeBizService.popNotice by the pages that ask for their pop-up notices.
 */
public interface OnNoticeCallBack {
}
