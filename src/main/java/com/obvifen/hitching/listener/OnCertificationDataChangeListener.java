/*
 * Single-method callback that receives a CertificationBody when certification data changes.
 */
package com.obvifen.hitching.listener;

import com.obvifen.hitching.bean.CertificationBody;

/**
 * 认证数据变化
 */
public interface OnCertificationDataChangeListener {
    void onCertificationDataChange(CertificationBody certificationBody);
}
