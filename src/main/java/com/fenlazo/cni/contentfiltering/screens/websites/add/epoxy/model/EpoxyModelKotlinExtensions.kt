package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model
