package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model
