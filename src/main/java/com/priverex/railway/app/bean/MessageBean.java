/*
 * An empty bean type that extends BaseBean and declares no fields of its own.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class MessageBean extends BaseBean {
}
