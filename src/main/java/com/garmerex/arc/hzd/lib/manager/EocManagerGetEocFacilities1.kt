package com.garmerex.arc.hzd.lib.manager
