import os,re,sys
mod=sys.argv[1]
seen={}
for d,_,fs in os.walk('.'):
    for f in fs:
        if not f.endswith('.java'): continue
        s=open(os.path.join(d,f),encoding='utf-8').read()
        if not re.search(r'\b'+mod+r'\b (module|instance)',s): continue
        for m in re.finditer(r'public static ([\w.<>?, \[\]]+) (\w+)\(\s*'+mod+r' (\w+)\s*,?([^)]*)\)\s*\{(.*?)\n  ?\}',s,re.S):
            ret,fn,inst,params,body=m.groups()
            call=re.search(inst+r'\.(\w+)\(([^;]*)\)',body)
            key=call.group(1) if call else fn
            seen.setdefault(key,(ret.strip(),' '.join(params.split()),os.path.join(d,f)))
for k,(r,p,f) in sorted(seen.items()): print(f'{r} {k}({p})   [{f}]')
